package com.pritedor.core.utils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Weak reference whose equality and hash code are those of the referenced object.
 */
public class WeakObjectRef<T> extends WeakReference<T> {

  public WeakObjectRef(T object) {
    super(object);
  }

  /**
   * Compares the referents, unwrapping another Reference if one is passed. Once this referent
   * has been cleared, it is equal only to itself.
   */
  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    Object thiz = null;
    if (object instanceof Reference<?>) {
      thiz = get();
      object = ((Reference) object).get();
    } else {
      thiz = get();
    }
    return thiz != null && thiz.equals(object);
  }

  @Override
  public int hashCode() {
    // Throws NullPointerException once the referent has been cleared, so keys must stay reachable
    // while they sit in hashed collections.
    return get().hashCode();
  }
}
