package com.calbeza.component.interfaces;

import com.calbeza.component.components.jackpot_slider.JackpotsOfSliderInterface;

/**
 * The live jackpots, for the jackpot sliders and for the game pods.
 */
public interface JackpotDataSource extends ComponentModule {

    JackpotsOfSliderInterface getJackpotsOfSliderProvider();

    JackpotsGamePodInterface getJackpotsOfGamePodProvider();
}
