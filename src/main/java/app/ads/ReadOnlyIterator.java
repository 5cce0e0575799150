/*
 * Iterator base class whose remove always throws UnsupportedOperationException.
 */
package app.ads;

import java.util.Iterator;

public abstract class ReadOnlyIterator<T>
implements Iterator<T>
{
  @Override
  @Deprecated
  public final void remove()
  {
    throw new UnsupportedOperationException();
  }
}
