/*
 * Function that wraps each Map.Entry it receives, together with the held StandardTable$Row, in a
 * new StandardTable$Row$2; a non-null argument that is not a Map.Entry makes apply throw
 * ClassCastException.
 */
package unnamed;

import com.google.common.collect.StandardTable$Row;
import com.google.common.collect.StandardTable$Row$2;

import java.util.Map;
import java.util.function.Function;

public final class RowEntryMapper implements Function {
    public final StandardTable$Row row;

    @Override
    public final Object apply(Object obj) {
        StandardTable$Row row = this.row;
        Map.Entry entry = (Map.Entry) obj;
        return new StandardTable$Row$2(row, entry);
    }

    public RowEntryMapper(StandardTable$Row row) {
        this.row = row;
    }
}
