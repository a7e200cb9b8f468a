package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class Rc4Cipher implements CipherFactory
{
    public final byte[] state;

    // RC4 key scheduling: permutes the identity table with the key bytes
    public Rc4Cipher(byte[] currentSession)
    {
        state = new byte[256];
        for (int i = 0; i < 256; ++i)
            this.state[i] = (byte) i;
        int a = 0;
        for (int i = 0; i < 256; ++i)
        {
            byte new_a = this.state[i];
            // Adds the table byte and the key byte, wrapping around the key; masking keeps a in
            // 0..255. An empty key throws ArithmeticException.
            a += new_a + currentSession[i % currentSession.length];
            a &= 0xff;
            this.state[i] = this.state[a];
            this.state[a] = new_a;
        }
    }

    // Takes an already scheduled table as is
    public Rc4Cipher(byte[] state, boolean preset)
    {
        // Keeps the given array itself, so later writes to it change this cipher.
        this.state = state;
    }

    @Override
    public CipherStream create()
    {
        AtomicInteger counter = CipherRegistry.COUNTER;
        return new Rc4Stream(state);
    }
}
