package com.cylara.logic.model;

/**
 * A movie found by search: titles, link alias, key art and brand, held in the fields it shares
 * with {@link Show}, so a movie hit opens like a show.
 */
public class Movie extends Show {
}
