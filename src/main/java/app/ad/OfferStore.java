/*
 * Reads offers from the offers file on every call and filters them by ad type. getOffer returns
 * the first match, and both methods read afresh, so edits to the file show up at once.
 */
package app.ad;

import com.car.model.SelfAdData;

import java.util.ArrayList;
import java.util.List;

class OfferStore {
    private static OfferStore instance = new OfferStore();

    static OfferStore getInstance() {
        return instance;
    }

    /**
     * The stored offers of that type, all of them for 0; empty when there is no offer file.
     */
    List<SelfAdData> getOffers(int type) {
        // The list stays empty if the file is missing or fails to parse, so callers never get
        // null.
        List<SelfAdData> offers = new ArrayList<>();
        try {
            SelfAdData[] all = AdJsonMapper.fromFile(AdConstants.OFFER_FILE_PATH, SelfAdData[].class);
            if (all != null) {
                for (SelfAdData offer : all) {
                    // For example, with type 2 only offers whose type is 2 are kept, while type 0
                    // keeps the whole array.
                    if (type == 0 || offer.type == type) {
                        offers.add(offer);
                    }
                }
            }
        } catch (Exception e) {
            // A parse or read failure is logged and swallowed, so the caller gets an empty list.
            AdLogger.log("getOffers error", e);
        }
        return offers;
    }

    /**
     * The tag is not used; the first offer of the type is returned, or null when there is none.
     */
    SelfAdData getOffer(int type, String tag) {
        List<SelfAdData> offers = getOffers(type);
        return offers.isEmpty() ? null : offers.get(0);
    }
}
