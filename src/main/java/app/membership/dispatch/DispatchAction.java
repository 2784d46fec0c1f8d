/*
 * Holds a mode, a target object and an argument, and casts the object and argument according to
 * the mode when invoked. Both branches return Unit.
 */
package app.membership.dispatch;

import java.util.List;

import app.database.schema.EntryUpdateRecord;
import app.database.schema.ExploreThemeClickWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Mode 0 runs the card upsert; any other mode writes a theme entry click record.
public final class DispatchAction implements Function1 {

    public final int id;

    public final Object obj;

    public final Object arg;

    public DispatchAction(int id, Object obj, Object arg) {
        this.id = id;
        this.obj = obj;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object input) {
        switch(this.id) {
            case 0:
                // Mode 0 expects obj to be a CardDaoImpl and arg to be the card list. It ignores
                // the connection passed in.
                return CardDaoImpl.invokeSuperUpsertAll((CardDaoImpl)this.obj, (List)this.arg);
            default:
                Unit _result;
                ((ExploreThemeClickWriter)this.obj).insertAdapter.insert((androidx.sqlite.SQLiteConnection) input, ((EntryUpdateRecord)this.arg));
                _result = Unit.INSTANCE;
                return _result;
        }
    }
}
