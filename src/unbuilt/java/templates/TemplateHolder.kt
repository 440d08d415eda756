/*
 * Holds template maps and a generator built by LazyFactory from a kind-0 StorageSupplier, which
 * yields an MD5 digest.
 */
package templates

import java.util.concurrent.ConcurrentHashMap
import java.util.LinkedHashMap
import af.HistogramRecorder
import app.lazy.LazyProvider
import nk.LazyFactory
import se.ErrorLogger
import ue.DefaultTemplateSource
import ue.TemplateProvider
import ue.TemplateSource
import xe.DivStorage

class TemplateHolder (
    divStorage: DivStorage,
    val errorLogger: ErrorLogger,
    histogramRecorder: HistogramRecorder,
    parsingHistogramProxy: LazyProvider
) {
    private val templates = ConcurrentHashMap<String, Any>()
    private val templateProvider: TemplateProvider = TemplateProvider(TemplateSource(), DefaultTemplateSource())
    val entries: MutableMap<String, Any> = LinkedHashMap()
    val variables: MutableMap<String, Any> = LinkedHashMap()
    val generator: Any

    init {
        // this is handed out during construction; the supplier only reads errorLogger, which is
        // already set as a constructor property by this point.
        generator = LazyFactory.create(StorageSupplier(this, 0))
    }
}
