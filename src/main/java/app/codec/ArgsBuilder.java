/*
 * Gathers a new subchannel's addresses, attributes and custom options in public fields;
 * setAddresses returns the builder, so calls can be chained before the holder is built.
 */
package app.codec;

import attrs.AttrBundle;
import java.util.List;
import support.SupportUtils;

/** The arguments of a new subchannel, filled in before the holder is built. */
public class ArgsBuilder {
    public List addresses;
    public AttrBundle attrs;
    public Object[][] customOptions;

    public ArgsBuilder setAddresses(List addresses) {
        this.addresses = SupportUtils.checkNotNull(addresses, "addresses are not set");
        return this;
    }
}
