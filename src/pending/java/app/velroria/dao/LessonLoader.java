/*
 * Runs one prepared query against the dao's database and maps the rows into relation objects, with
 * classId choosing the shape of the result. Both branches read the cursor twice. A first pass
 * collects every row id into a map of empty lists, the map is handed to the dao, and then the
 * cursor is rewound so a second pass can build the models and attach each id's list. Branch 0 runs
 * inside a transaction and returns a list of LessonWithFlashCards, while the other branch maps
 * only the first row into a FlashCardItem, or null. Once the cursor is open, finally blocks close
 * it and release the query.
 */
package app.velroria.dao;

import android.database.Cursor;

import app.velroria.Velroria.model.FlashCard;
import app.velroria.Velroria.model.lesson.LessonModel;
import collection.ArrayMap2;
import columns.CursorColumns;
import dbutil.DbUtil;
import relation.FlashCardItem;
import relation.LessonWithFlashCards;
import app.sqlite.DatabaseConnection;
import sqlite.SqlQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LessonLoader implements Callable {
   // 0 loads lessons with their flash cards, any other value loads a single flash card
   public final int classId;
   /**
    * Released in the finally blocks of both branches of call, after its rows have been read.
    */
   public final SqlQuery query;
   /**
    * Supplies the database connection and the fetch methods that receive the id-to-list maps.
    */
   public final ContentDao dao;

   public LessonLoader(ContentDao dao, SqlQuery query, int classId) {
      this.classId = classId;
      this.dao = dao;
      this.query = query;
   }

   /**
    * Returns an ArrayList of LessonWithFlashCards for classId 0. For any other value it returns a
    * FlashCardItem for the first row, or null when the cursor has no rows.
    */
   @Override
   public final Object call() {
      switch (this.classId) {
         case 0: {
            DatabaseConnection database = this.dao.database;
            // endTransaction sits in the outer finally, so the transaction is ended even when
            // reading throws. setTransactionSuccessful is reached only after every row has been
            // mapped.
            database.beginTransaction();

            try {
               Cursor cursor = DbUtil.query(database, this.query, true);

               try {
                  // Column positions are resolved once by name before the loops, so each row is
                  // read by index.
                  int idIndex = CursorColumns.indexOf(cursor, "id");
                  int courseIdIndex = CursorColumns.indexOf(cursor, "courseId");
                  int titleIndex = CursorColumns.indexOf(cursor, "title");
                  int titleEnIndex = CursorColumns.indexOf(cursor, "titleEn");
                  int descriptionIndex = CursorColumns.indexOf(cursor, "description");
                  int videoUrlIndex = CursorColumns.indexOf(cursor, "videoUrl");
                  int orderIndex = CursorColumns.indexOf(cursor, "order");
                  int priceTomanIndex = CursorColumns.indexOf(cursor, "priceToman");
                  int flashCardsCountIndex = CursorColumns.indexOf(cursor, "flashCardsCount");
                  int unblockedIndex = CursorColumns.indexOf(cursor, "unblocked");
                  int unBlockedVideoIndex = CursorColumns.indexOf(cursor, "unBlockedVideo");
                  int seenIndex = CursorColumns.indexOf(cursor, "seen");
                  int haveFlashCardIndex = CursorColumns.indexOf(cursor, "haveFlashCard");
                  int haveExtraExerciseIndex = CursorColumns.indexOf(cursor, "haveExtraExercise");
                  int canAddToPopUpIndex = CursorColumns.indexOf(cursor, "canAddToPopUp");
                  int expireDateIndex = CursorColumns.indexOf(cursor, "expireDate");
                  int isFreeIndex = CursorColumns.indexOf(cursor, "isFree");

                  // one empty list per lesson id, handed to the dao before the rows are read
                  ArrayMap2 flashCards = new ArrayMap2();

                  // In the first pass only ids are read. A repeated id keeps its first list, so
                  // rows "a", "b", "a" produce two keys and both "a" rows later share one list.
                  while(cursor.moveToNext()) {
                     String id = cursor.getString(idIndex);
                     ArrayList existing = (ArrayList)flashCards.getOrDefault(id, null);
                     if (existing == null) {
                        flashCards.put(id, new ArrayList());
                     }
                  }

                  // Rewinds to before the first row so the second loop's moveToNext starts at row
                  // 0. Without this, the first pass leaves the cursor past the end and the second
                  // loop would see no rows.
                  cursor.moveToPosition(-1);
                  // The dao receives the id-to-list map here, and the lists attached to lessons
                  // below are whatever this map holds afterwards.
                  this.dao.fetchFlashCardsForLessons(flashCards);
                  // Sized to the row count: there is one LessonWithFlashCards per row, with
                  // duplicate ids included.
                  ArrayList lessons = new ArrayList(cursor.getCount());

                  while(cursor.moveToNext()) {
                     LessonModel lesson = new LessonModel();
                     // Text columns turn SQL NULL into null, while the integer columns below are
                     // read with getInt without a null check.
                     lesson.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                     lesson.setCourseId(cursor.isNull(courseIdIndex) ? null : cursor.getString(courseIdIndex));
                     lesson.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                     lesson.setTitleEn(cursor.isNull(titleEnIndex) ? null : cursor.getString(titleEnIndex));
                     lesson.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                     lesson.setVideoUrl(cursor.isNull(videoUrlIndex) ? null : cursor.getString(videoUrlIndex));
                     lesson.setOrder(cursor.getInt(orderIndex));
                     lesson.setPriceToman(cursor.getInt(priceTomanIndex));
                     lesson.setFlashCardsCount(cursor.getInt(flashCardsCountIndex));
                     boolean flag;
                     // Any non-zero integer becomes true, so 0 gives false and both 1 and -1 give
                     // true. The same rule applies to every flag below except seen on the
                     // flash-card path.
                     if (cursor.getInt(unblockedIndex) != 0) {
                        flag = true;
                     } else {
                        flag = false;
                     }

                     lesson.setUnblocked(flag);
                     if (cursor.getInt(unBlockedVideoIndex) != 0) {
                        flag = true;
                     } else {
                        flag = false;
                     }

                     lesson.setUnBlockedVideo(flag);
                     if (cursor.getInt(seenIndex) != 0) {
                        flag = true;
                     } else {
                        flag = false;
                     }

                     lesson.setSeen(flag);
                     if (cursor.getInt(haveFlashCardIndex) != 0) {
                        flag = true;
                     } else {
                        flag = false;
                     }

                     lesson.setHaveFlashCard(flag);
                     if (cursor.getInt(haveExtraExerciseIndex) != 0) {
                        flag = true;
                     } else {
                        flag = false;
                     }

                     lesson.setHaveExtraExercise(flag);
                     if (cursor.getInt(canAddToPopUpIndex) != 0) {
                        flag = true;
                     } else {
                        flag = false;
                     }

                     lesson.setCanAddToPopUp(flag);
                     String expireDate;
                     if (cursor.isNull(expireDateIndex)) {
                        expireDate = null;
                     } else {
                        expireDate = cursor.getString(expireDateIndex);
                     }

                     lesson.setExpireDate(expireDate);
                     if (cursor.getInt(isFreeIndex) != 0) {
                        flag = true;
                     } else {
                        flag = false;
                     }

                     lesson.setFree(flag);
                     // If the id has no entry in the map, the lesson gets a fresh empty list
                     // rather than null.
                     ArrayList cards = (ArrayList)flashCards.getOrDefault(cursor.getString(idIndex), null);
                     if (cards == null) {
                        cards = new ArrayList();
                     }

                     lessons.add(new LessonWithFlashCards(lesson, cards));
                  }

                  // Only marked successful once every row is built. Returning from inside the try
                  // still runs the inner finally, which closes the cursor and releases the query,
                  // and then the outer finally ends the transaction.
                  database.setTransactionSuccessful();
                  return lessons;
               } finally {
                  cursor.close();
                  this.query.release();
               }
            } finally {
               database.endTransaction();
            }
         }
         // Handles every classId other than 0. Unlike branch 0, this query runs without a
         // surrounding transaction.
         default: {
            DatabaseConnection database = this.dao.database;
            // Starts as true and is cleared only when the popUpSeen column is 0, so any non-zero
            // value reads as true.
            boolean popUpSeen = true;
            Cursor cursor = DbUtil.query(database, this.query, true);
            FlashCardItem item;

            try {
               int idIndex = CursorColumns.indexOf(cursor, "id");
               int lessonIdIndex = CursorColumns.indexOf(cursor, "lessonId");
               int orderIndex = CursorColumns.indexOf(cursor, "order");
               int isFreeIndex = CursorColumns.indexOf(cursor, "isFree");
               int markedIndex = CursorColumns.indexOf(cursor, "marked");
               int seenIndex = CursorColumns.indexOf(cursor, "seen");
               int popUpOrderIndex = CursorColumns.indexOf(cursor, "popUpOrder");
               int popUpSeenIndex = CursorColumns.indexOf(cursor, "popUpSeen");

               // one empty list per flash card id, handed to the dao before the row is read
               ArrayMap2 related = new ArrayMap2();

               // Ids are gathered from every row, even though only the first row becomes a card.
               while(cursor.moveToNext()) {
                  String id = cursor.getString(idIndex);
                  ArrayList existing = (ArrayList)related.getOrDefault(id, null);
                  if (existing == null) {
                     related.put(id, new ArrayList());
                  }
               }

               // Rewinds as branch 0 does. moveToFirst below moves to row 0 regardless of the
               // current position.
               cursor.moveToPosition(-1);
               this.dao.fetchRelationsForFlashCards(related);
               boolean flag;
               // Only the first row is mapped. An empty result leaves item null, and call returns
               // that null.
               if (cursor.moveToFirst()) {
                  FlashCard card = new FlashCard();
                  String lessonId = null;
                  String id;
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  card.setId(id);
                  if (!cursor.isNull(lessonIdIndex)) {
                     lessonId = cursor.getString(lessonIdIndex);
                  }

                  card.setLessonId(lessonId);
                  card.setOrder(cursor.getInt(orderIndex));
                  if (cursor.getInt(isFreeIndex) != 0) {
                     flag = true;
                  } else {
                     flag = false;
                  }

                  card.setFree(flag);
                  if (cursor.getInt(markedIndex) != 0) {
                     flag = true;
                  } else {
                     flag = false;
                  }

                  card.setMarked(flag);
                  // seen keeps its raw integer value, unlike isFree and marked, which are
                  // collapsed to booleans.
                  card.setSeen(cursor.getInt(seenIndex));
                  card.setPopUpOrder(cursor.getInt(popUpOrderIndex));
                  if (cursor.getInt(popUpSeenIndex) == 0) {
                     popUpSeen = false;
                  }

                  card.setPopUpSeen(popUpSeen);
                  // A card whose id has no entry in the map gets a fresh empty list instead of
                  // null.
                  ArrayList items = (ArrayList)related.getOrDefault(cursor.getString(idIndex), null);
                  if (items == null) {
                     items = new ArrayList();
                  }

                  item = new FlashCardItem(card, items);
               } else {
                  item = null;
               }
            } finally {
               cursor.close();
               this.query.release();
            }

            // Returned after the finally block has closed the cursor and released the query.
            return item;
         }
      }
   }
}
