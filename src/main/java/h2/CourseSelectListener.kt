package h2

// The name MarkedFragment implements; the course lists' listener is CourseSelectionListener.
typealias CourseSelectListener = CourseSelectionListener
