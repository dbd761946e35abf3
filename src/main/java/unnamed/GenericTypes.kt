/*
 * Finds by reflection the ViewModel class that a generic subclass names as a type argument,
 * climbing superclasses until it reaches one that is parameterized.
 */
package unnamed

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

object GenericTypes {
    /** The first ViewModel type argument that [owner]'s class gives its generic superclass. */
    @Suppress("UNCHECKED_CAST")
    fun viewModelClass(owner: Any): Class<out ViewModel> {
        var type = owner.javaClass.genericSuperclass
        while (type !is ParameterizedType) {
            type = (type as Class<*>).genericSuperclass
        }
        // Parameterized arguments give their raw type, and first throws when no argument is a
        // ViewModel.
        return type.actualTypeArguments.map {
            (if (it is ParameterizedType) it.rawType else it) as Class<*>
        }.first { ViewModel::class.java.isAssignableFrom(it) } as Class<out ViewModel>
    }
}
