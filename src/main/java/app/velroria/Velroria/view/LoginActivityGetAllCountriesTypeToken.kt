/*
 * Gson type token describing a nullable Collection of nullable CountryModel items.
 */
package app.velroria.Velroria.view

import app.velroria.Velroria.model.CountryModel

import com.google.gson.reflect.TypeToken

class LoginActivityGetAllCountriesTypeToken : TypeToken<Collection<CountryModel?>?>()
