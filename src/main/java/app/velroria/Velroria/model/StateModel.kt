/*
 * Groups an id and an ostanFa string with its nested CityModel list.
 */
package app.velroria.Velroria.model

data class StateModel(
    val id:Int,
    val ostanFa:String,
    val cities:List<CityModel>
)
