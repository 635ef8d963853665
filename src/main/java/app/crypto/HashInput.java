/*
 * Empty interface declaring no methods; HashInputExt extends it.
 */
package app.crypto;

public interface HashInput {
}
