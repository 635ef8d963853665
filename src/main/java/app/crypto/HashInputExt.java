/*
 * Empty interface extending HashInput without adding any methods.
 */
package app.crypto;

public interface HashInputExt extends HashInput {
}
