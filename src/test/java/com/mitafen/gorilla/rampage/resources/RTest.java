/*
 * Uses reflection to check the generated resource id tables: each attr, id, integer and string id
 * carries the app package byte and a type unique to its class, and styleable indexes map back to
 * their attrs.
 */
package com.mitafen.gorilla.rampage.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

  @Test
  public void idsLieInOwnTypesOfTheAppPackage() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> types = new HashSet<>();
    for (Class<?> c : new Class<?>[] {R.attr.class, R.id.class, R.integer.class, R.string.class}) {
      Set<Integer> own = new HashSet<>();
      for (Field f : c.getFields()) {
        int id = f.getInt(null);
        // For example, 0x7f010003 >>> 24 is 0x7f, and >>> 16 is 0x7f01, which is package plus
        // type.
        assertEquals(f.getName(), 0x7f, id >>> 24);
        own.add(id >>> 16);
        assertTrue("twice: " + f.getName(), ids.add(id));
      }
      assertEquals(c.getName(), 1, own.size());
      // addAll returns false if the type was already seen, so two classes sharing a type fail.
      assertTrue("shared type: " + c.getName(), types.addAll(own));
    }
  }

  @Test
  public void styleableIndexesPickTheirAttrs() throws Exception {
    int[] attrs = R.styleable.LoadingImageView;
    for (int i = 1; i < attrs.length; i++) {
      assertTrue(attrs[i - 1] < attrs[i]);
    }
    for (Field f : R.styleable.class.getFields()) {
      String name = f.getName();
      if (name.startsWith("LoadingImageView_")) {
        // substring(17) drops the 17-character prefix "LoadingImageView_".
        int attr = R.attr.class.getField(name.substring(17)).getInt(null);
        assertEquals(name, attr, attrs[f.getInt(null)]);
      }
    }
  }
}
