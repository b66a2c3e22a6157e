package app.velroria.buffer;

import java.nio.ByteBuffer;

import codec.Codec;

/**
 * Internal abstraction used to capture a region of a {@link ByteBuffer}.
 */
public abstract class BufferView {

  public ByteBuffer buffer;
  public int offset;
  public int count;
  public int limit;

  public BufferView() {
    // Creates the shared default Codec on first construction if none is set.
    if (Codec.defaultInstance == null) {
      Codec.defaultInstance = new Codec();
    }
  }

  public final int readShort(int position) {
    // Positions at or past limit read as 0 instead of throwing. The position is relative to
    // offset.
    return position < limit ? (int) buffer.getShort(offset + position) : 0;
  }

}
