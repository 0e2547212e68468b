/*
 * Callbacks the app gets as a video ad loads, shows, is clicked, closes, or when none is found.
 */
package com.car;

import app.ad.AdData;

public interface AdListener {
    void adLoadSucceeded(AdData ad);

    void adShown(AdData ad);

    void adClicked();

    void adClosed(AdData ad);

    void noAdFound();
}
