// Replacement for com.bullhead.equalizer (not served here): one slider per band of the given Equalizer, views built in code.
package com.bullhead.equalizer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

public class EqualizerFragment extends Fragment {
  private int accentColor;
  private Equalizer equalizer;

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Context context = requireContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setClickable(true);
    TypedValue background = new TypedValue();
    context.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
    root.setBackgroundColor(background.data);
    final short minLevel = equalizer.getBandLevelRange()[0];
    for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
      TextView label = new TextView(context);
      label.setText(equalizer.getCenterFreq(band) / 1000 + " Hz");
      SeekBar slider = new SeekBar(context);
      slider.setMax(equalizer.getBandLevelRange()[1] - minLevel);
      slider.setProgress(equalizer.getBandLevel(band) - minLevel);
      slider.setProgressTintList(ColorStateList.valueOf(accentColor));
      slider.setThumbTintList(ColorStateList.valueOf(accentColor));
      final short bandIndex = band;
      slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          equalizer.setEnabled(true);
          equalizer.setBandLevel(bandIndex, (short) (progress + minLevel));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {}
      });
      root.addView(label);
      root.addView(slider);
    }
    return root;
  }

  public static class Builder {
    private int accentColor;
    private Equalizer equalizer;

    public Builder setAccentColor(int accentColor) {
      this.accentColor = accentColor;
      return this;
    }

    public Builder setEqualizerContainer(Equalizer equalizer) {
      this.equalizer = equalizer;
      return this;
    }

    public EqualizerFragment build() {
      EqualizerFragment fragment = new EqualizerFragment();
      fragment.accentColor = accentColor;
      fragment.equalizer = equalizer;
      return fragment;
    }
  }
}
