package app.ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.car.model.SelfAdData;

class AdIntentFactory {

    /**
     * Opens the offer's url; null when it has none.
     */
    static Intent createIntent(Context context, SelfAdData offer, int type) {
        if (TextUtils.isEmpty(offer.url)) {
            return null;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(offer.url));
    }
}
