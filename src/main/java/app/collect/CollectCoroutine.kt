/*
 * Each private extension requests one value from a Source and passes it to accept; they differ
 * only in which request method they call.
 */
package app.collect

import app.lifecycle.ValueReceiver

private suspend fun ValueReceiver.collectKind0(source: Source) {
    accept(source.requestValue())
}

private suspend fun ValueReceiver.collectKind1(source: Source) {
    accept(source.requestAlternateValue())
}
