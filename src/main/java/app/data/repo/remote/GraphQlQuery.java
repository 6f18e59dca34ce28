/*
 * Declares an empty interface with no methods, usable as an injection type.
 */
package app.data.repo.remote;

public interface GraphQlQuery {

}
