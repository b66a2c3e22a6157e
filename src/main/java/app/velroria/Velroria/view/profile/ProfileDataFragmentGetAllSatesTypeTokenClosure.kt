/*
 * Gives Gson the full generic type of a nullable StateModel collection.
 */
package app.velroria.Velroria.view.profile

import app.velroria.Velroria.model.StateModel

import com.google.gson.reflect.TypeToken

class ProfileDataFragmentGetAllSatesTypeTokenClosure : TypeToken<Collection<StateModel?>?>()
