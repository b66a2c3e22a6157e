/*
 * Resumption frame for SyncUtils.syncFlashCards. invokeSuspend stores the value it is resumed with
 * in state, sets the sign bit of sink with Integer.MIN_VALUE, and calls syncFlashCards again with
 * three nulls and this frame. The other public fields are not written here.
 */
package common;

import java.util.Iterator;

import callchain.Resumable;

import coroutine.ContinuationFrame;

import app.velroria.sync.SyncUtils;

public final class IteratorContinuation extends ContinuationFrame {
    public Object source;
    public Iterator result;
    public int sink;
    public SyncUtils owner;
    public final SyncUtils delegate;
    public Object label;
    public Object current;
    public Object state;

    public IteratorContinuation(SyncUtils delegate, Resumable sink) {
        super(sink);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.state = outcome;
        this.sink |= Integer.MIN_VALUE;
        return this.delegate.syncFlashCards(null, null, null, this);
    }
}
