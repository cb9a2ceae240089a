/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.selnolio.kanjiotd;

class PlaceholderHolder
{
}
