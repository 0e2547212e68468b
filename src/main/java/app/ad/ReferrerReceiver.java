/*
 * When a pushed ad notification is tapped, reads the offer and source package from the broadcast,
 * logs a click stat of the push type, then starts the activity intent carried inside the
 * broadcast.
 */
package app.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.car.model.SelfAdData;

/**
 * Receives the broadcast that a pushed ad notification sends when tapped.
 */
public class ReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The offer travels as JSON in the "selfAdData" extra and is parsed back into SelfAdData
        // for the stat line.
        SelfAdData offer = AdJsonMapper.fromJson(intent.getStringExtra("selfAdData"), SelfAdData.class);
        // The click is reported before the real intent starts.
        AdStatReporter.getInstance().report(intent.getStringExtra("packageName"), AdConstants.PUSH_AD_TYPE, "click", offer);
        Intent realIntent = intent.getParcelableExtra("realIntent");
        // The wrapped intent, for example an ACTION_VIEW on the offer's url, is what the user
        // actually sees.
        context.startActivity(realIntent);
    }
}
