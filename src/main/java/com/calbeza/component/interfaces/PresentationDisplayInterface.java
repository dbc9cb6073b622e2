package com.calbeza.component.interfaces;

import android.os.Bundle;

/**
 * Told when the dialog of a model has been presented, with the model's dialog data.
 */
public interface PresentationDisplayInterface {

    void onPresented(Bundle dialogData);
}
