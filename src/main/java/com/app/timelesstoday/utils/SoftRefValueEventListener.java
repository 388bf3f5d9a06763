/*
 * Forwards Firebase value events to a listener reached only through a SoftReference. The wrapper
 * itself, not the wrapped listener, must be the object added to source, because cleanup passes
 * this to removeEventListener. Both callbacks share the same forward-or-unregister logic.
 */
package com.app.timelesstoday.utils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;

import java.lang.ref.SoftReference;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Wrapper to provide a soft reference to a ValueEventListener. If the referenced
 * ValueEventListener has been GC'd, it removes itself from the data source.
 */
public final class SoftRefValueEventListener implements ValueEventListener {

  private final SoftReference<ValueEventListener> listenerReference;
  private DatabaseReference source;

  public SoftRefValueEventListener(ValueEventListener listener,
      DatabaseReference source) {
    this.listenerReference = new SoftReference<>(listener);
    this.source = source;
  }

  @Override
  public void onCancelled(DatabaseError databaseError) {
    ValueEventListener listener = listenerReference.get();
    if (listener != null) {
      listener.onCancelled(databaseError);
    } else if (source != null) {
      // Nulling source after removal means the removal runs once, and any later event that still
      // reaches the wrapper does nothing.
      source.removeEventListener(this);
      source = null;
    }
  }

  @Override
  public void onDataChange(DataSnapshot dataSnapshot) {
    ValueEventListener listener = listenerReference.get();
    if (listener != null) {
      listener.onDataChange(dataSnapshot);
    } else if (source != null) {
      source.removeEventListener(this);
      source = null;
    }
  }
}
