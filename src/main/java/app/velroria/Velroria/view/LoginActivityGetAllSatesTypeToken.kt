/*
 * Gson type token describing a nullable Collection of nullable StateModel items.
 */
package app.velroria.Velroria.view

import app.velroria.Velroria.model.StateModel

import com.google.gson.reflect.TypeToken

class LoginActivityGetAllSatesTypeToken : TypeToken<Collection<StateModel?>?>()
