/*
 * Holds the int ids of two menu resources, passed to MenuInflater.inflate.
 */
package com.valvalio.txlotto;

public final class R$menu {
    public static final int drawer = 2131558400;
    public static final int menu = 2131558401;

    public R$menu() {
    }
}
