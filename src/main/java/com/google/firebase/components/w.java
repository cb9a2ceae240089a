/*
 * Unchecked, so it passes out of factories and lookups without needing throws clauses.
 */
package com.google.firebase.components;

/**
 * Thrown for a dependency the runtime cannot satisfy, a dependency cycle, or a request for an
 * undeclared dependency.
 */
public class w extends RuntimeException {
  public w(String message) {
    super(message);
  }
}
