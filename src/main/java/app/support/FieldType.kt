package app.support

// The profile field a picker list fills.
enum class FieldType {
    State,
    City,
    Grade,
    Age,
    Gender,
    Favourite
}
