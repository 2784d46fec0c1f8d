package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.firebase.perf.util.i_2
import kotlin.reflect.KClass

/**
 * One stateless factory that serves all three create overloads.
 */
object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        a1_2.c(modelClass)

    /**
     * The creation extras are ignored here; only the Java class is passed on.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        i_2.a(modelClass.java)
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        a1_2.a(this, modelClass, extras)
}
