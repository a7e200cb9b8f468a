/*
 * Turns remote callbacks into the result of a settable future. Each of the two file-descriptor
 * callbacks wraps the descriptor in an auto-closing input stream and a CallbackInputStream, then
 * completes the sink with that stream. A status packet instead fails the sink with a
 * RemoteCallException.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

public final class FileDescriptorCallbackAdapter extends DescriptorCallbackStub {
    public final SettableFutureWrapper sink;
    /**
     * Used when the remote side sends a bare descriptor with no callback of its own.
     */
    public final StreamCallback defaultCallback;

    public FileDescriptorCallbackAdapter(SettableFutureWrapper sink, StreamCallback defaultCallback) {
        this.sink = sink;
        this.defaultCallback = defaultCallback;
    }

    @Override
    public final void onFileDescriptorStream(final ParcelFileDescriptor parcelFileDescriptor, StreamCallback adapterCallback) {
        // AutoCloseInputStream closes the ParcelFileDescriptor when the stream is closed, so
        // whoever reads from the future's stream owns closing it.
        final ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
        // Here the callback supplied with this call is used instead of defaultCallback.
        CallbackInputStream stream = new CallbackInputStream(autoCloseInputStream,adapterCallback);
        sink.set(stream);
    }

    @Override
    public final void onFileDescriptor(final ParcelFileDescriptor parcelFileDescriptor) {
        final ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
        CallbackInputStream stream = new CallbackInputStream(autoCloseInputStream,defaultCallback);
        sink.set(stream);
    }

    @Override
    public final void onPacket(CallStatus packet) {
        // The packet's code and detail go straight into the exception, so the future's consumer
        // sees the remote status.
        RemoteCallException exception = new RemoteCallException(packet.code, packet.detail);
        sink.setException(exception);
    }
}
