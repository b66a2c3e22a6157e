/*
 * Gson type token that keeps the element type of Collection<SeenContent> for deserialization.
 */
package app.velroria.Velroria.helpers

import app.velroria.Velroria.data.entity.SeenContent
import com.google.gson.reflect.TypeToken

class DatabaseImporterInsertCachedLastSeenContentsTypeTokenClosure : TypeToken<Collection<SeenContent>>()
