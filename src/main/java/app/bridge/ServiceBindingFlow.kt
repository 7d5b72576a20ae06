package app.bridge

import android.content.Context
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import vpn.VpnConnection

/** Binds the service while collected: emits its binder on each connection and null when it goes away. */
class ServiceBindingFlow(context: Context, intent: Intent) : Flow<IBinder?> by callbackFlow({
    val connection = VpnConnection({ trySend(it as IBinder?) }, { trySend(null) })
    if (withContext(Dispatchers.Main, ServiceTask(context, intent, connection, null)) != true) {
        throw Exception("Service binding failed")
    }
    awaitClose { context.unbindService(connection) }
})
