/*
 * encode passes the value, and the context cast to ObjectEncoderContext, to
 * JsonDataEncoderBuilder.a. It then executes throw null, which raises a NullPointerException if
 * that call returns normally.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class StubObjectEncoder implements ObjectEncoder {
    public static final StubObjectEncoder INSTANCE = new StubObjectEncoder();

    private StubObjectEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        JsonDataEncoderBuilder.a(obj, (ObjectEncoderContext) obj2);
        throw null;
    }
}
