/*
 * Lists the CMAC variants that a key's parameters can choose.
 */
package cmac;

public enum CmacVariant {
    NO_PREFIX, LEGACY, CRUNCHY, TINK
}
