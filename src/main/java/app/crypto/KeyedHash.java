/*
 * Empty interface extending KeyHolder without adding any methods.
 */
package app.crypto;

public interface KeyedHash extends KeyHolder {

}
