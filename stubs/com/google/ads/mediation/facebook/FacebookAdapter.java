// Stand-in for the Google Mobile Ads Facebook mediation adapter (not served here): only its class is named.
package com.google.ads.mediation.facebook;

/**
 * Empty here, unlike the real adapter.
 */
public class FacebookAdapter {}
