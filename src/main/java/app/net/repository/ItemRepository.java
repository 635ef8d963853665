/*
 * Declares no methods, so code typed as ItemRepository reaches none of ItemRepositoryImpl's calls.
 */
package app.net.repository;

public interface ItemRepository {

}
