/*
 * Its one method returns the list of e descriptions that a group contributes.
 */
package com.google.firebase.components;

import java.util.List;

/**
 * Hands the runtime a group of components.
 */
public interface j {
  List<e<?>> getComponents();
}
