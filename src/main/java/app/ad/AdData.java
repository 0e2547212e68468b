/*
 * Ad model adding a tag, label, kind and a shown flag that starts false.
 */
package app.ad;

import com.car.model.AdBase;

public class AdData extends AdBase {
    public String tag;
    public String label;
    public int kind;
    public boolean shown = false;


}
