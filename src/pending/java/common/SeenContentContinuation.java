/*
 * Resumption frame for SyncUtils.syncSeenContent. invokeSuspend keeps the resume value in label,
 * sets the sign bit of state with Integer.MIN_VALUE, and re-enters syncSeenContent with three
 * nulls and itself, returning whatever that call returns.
 */
package common;

import app.velroria.Velroria.data.entity.SeenContent;

import callchain.Resumable;

import coroutine.ContinuationFrame;

import app.velroria.sync.SyncUtils;

public final class SeenContentContinuation extends ContinuationFrame {
    public Object label;
    public SeenContent result;
    public int state;
    public SyncUtils source;
    public final SyncUtils delegate;
    public Object content;
    public int index;

    public SeenContentContinuation(SyncUtils delegate, Resumable sink) {
        super(sink);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.label = outcome;
        this.state |= Integer.MIN_VALUE;

        return this.delegate.syncSeenContent(null, null, null, this);
    }
}
