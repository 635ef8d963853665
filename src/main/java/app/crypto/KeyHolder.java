/*
 * Empty interface declaring no methods; KeyedHash extends it.
 */
package app.crypto;

public interface KeyHolder {

}
