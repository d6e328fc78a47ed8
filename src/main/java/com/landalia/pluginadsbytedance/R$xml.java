/*
 * Holds the resource ID for the tt_file_paths XML resource; never instantiated.
 */
package com.landalia.pluginadsbytedance;

public final class R$xml {
    public static final int tt_file_paths = 0x7f130003;

    private R$xml() {
    }
}
