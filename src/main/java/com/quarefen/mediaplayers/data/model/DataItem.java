package com.quarefen.mediaplayers.data.model;

public class DataItem {
}
