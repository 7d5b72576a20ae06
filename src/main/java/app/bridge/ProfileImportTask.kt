/*
 * Runs a profile import: takes the first pair emitted by k1.b_2 for the owner's binder, throws
 * when nothing is bound, else runs ProfileImportWorker with the bound value on
 * Dispatchers.Default.
 */
package app.bridge

import app.vpn.BindingOwner
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ProfileImportTask(
    private val scope: BindingOwner,
    private val profileId: String,
    private val profileName: String,
    private val items: ArrayList<*>,
    private val onSuccess: (Any?) -> Any?,
    private val onError: () -> Any?,
    private val dispatcher: CompletableDeferred<Any?>
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        // first holds the bound value, second the error message when nothing is bound
        val r = k1.b_2(scope.binder, 14).first() as Pair<*, *>
        // A null first element stops the task before any worker is built, with second as the
        // exception message.
        val b = r.first ?: throw Exception(r.second as String)

        val w = ProfileImportWorker(b, null, profileId, profileName, items, onSuccess, onError, dispatcher)
        // A null worker result also throws, reusing the pair's message.
        return withContext(Dispatchers.Default, w) ?: throw Exception(r.second as String)
    }
}
