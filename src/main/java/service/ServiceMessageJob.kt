package service

import app.collect.ServicePlugin

/** Sends a message of the service to Dart. */
class ServiceMessageJob(private val plugin: ServicePlugin, private val message: String, completion: w7.c_2?) : e8.p_2 {
    override fun f(scope: Any?, completion: Any?): Any? {
        r4.d3_2.c(plugin.methodChannel, "message", message)
        return Unit
    }
}
