/*
 * Keeps per-course learning-path state as a JSON string in preferences, via Prefs, under a
 * caller-supplied key, and answers progress questions from it. Each updater reads the string,
 * parses it with Gson into a LearningPathResponse, walks every lesson's modules, flips download or
 * completion flags on modules whose training id matches, and writes the whole object back under
 * the same key. An empty stored string means nothing is read or written. The query methods parse
 * the same JSON and return booleans or items. checkForProceed combines the pretest configuration,
 * a pretest zip on disk and the sequencing rules to choose between "true", "pretest_popup" and
 * "sequence_popup". No state is held in the class, so every call re-reads preferences.
 */
package com.zallalio.wcea.presentation.learning_path;

import android.content.Context;

import com.google.gson.Gson;
import com.zallalio.wcea.data.model.Course;
import com.zallalio.wcea.data.model.LearningPathResponse;
import com.zallalio.wcea.data.model.LessonsItem;
import com.zallalio.wcea.data.model.ModulesItem;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipFile;

public class LearningPathDataUpdater {


    /**
     * Marks the module whose training id, as a string, equals module_ids as downloaded and no
     * longer downloading. Matching uses String.valueOf of the training id, so "42" matches
     * training id 42 but "042" does not. The break only leaves the inner loop, so the outer loop
     * goes on and a matching module in each lesson is updated.
     */
    public static void updateDownloadStatus(String id, String module_ids) {
        String data = Prefs.getString(id, "");

        if (!data.equals("")) {
            LearningPathResponse lessonModel = new Gson().fromJson(data, LearningPathResponse.class);

            for (int i = 0; i < lessonModel.getPayload().getLessons().size(); i++) {

                LessonsItem lessonsItem = lessonModel.getPayload().getLessons().get(i);

                for (int j = 0; j < lessonsItem.getModules().size(); j++) {
                    ModulesItem modulesItem = lessonsItem.getModules().get(j);

                    if (module_ids.equals(String.valueOf(modulesItem.getTrainingId()))) {
                        modulesItem.setDownloaded(true);
                        modulesItem.setDownloading(false);
                        break;
                    }
                }

            }

            // The whole parsed model is reserialised and overwrites the key even when no module
            // matched.
            Prefs.putString(id, new Gson().toJson(lessonModel));
        }
    }

    /**
     * Returns true only when every module in every lesson is completed and at least one module
     * exists. Any incomplete module returns false at once, and missing data or no modules at all
     * gives false. Example: lessons [done, done] and [done] give true; [done] and [] give true; a
     * single empty lesson gives false.
     */
    public static boolean checkForLearningPathComplete(String whitelabeledCourseID) {
        String data = Prefs.getString(whitelabeledCourseID, "");

        boolean exist = false;

        if (!data.equals("")) {
            LearningPathResponse pathItem = new Gson().fromJson(data, LearningPathResponse.class);

            for (int i = 0; i < pathItem.getPayload().getLessons().size(); i++) {

                LessonsItem lessonsItem = pathItem.getPayload().getLessons().get(i);

                for (int j = 0; j < lessonsItem.getModules().size(); j++) {
                    ModulesItem modulesItem = lessonsItem.getModules().get(j);

                    if (!modulesItem.isCompleted()) {
                        return false;
                    } else {
                        exist = true;
                    }
                }
            }
            return exist;
        } else {
            exist = false;
        }
        return exist;
    }

    /**
     * Same walk as updateDownloadStatus, but clears both flags, so the matching module reads as
     * neither downloaded nor in progress.
     */
    public static void updateDownloadStatusOnDeleteOrFailed(String id, String module_ids) {
        String data = Prefs.getString(id, "");

        if (!data.equals("")) {
            LearningPathResponse lessonModel = new Gson().fromJson(data, LearningPathResponse.class);

            for (int i = 0; i < lessonModel.getPayload().getLessons().size(); i++) {

                LessonsItem lessonsItem = lessonModel.getPayload().getLessons().get(i);

                for (int j = 0; j < lessonsItem.getModules().size(); j++) {
                    ModulesItem modulesItem = lessonsItem.getModules().get(j);

                    if (module_ids.equals(String.valueOf(modulesItem.getTrainingId()))) {
                        modulesItem.setDownloaded(false);
                        modulesItem.setDownloading(false);
                        break;
                    }
                }

            }

            Prefs.putString(id, new Gson().toJson(lessonModel));
        }
    }


    /**
     * Sets only the downloading flag on matching modules and leaves downloaded as it was.
     * updateDownloadStatus and updateDownloadStatusOnDeleteOrFailed are the methods that clear it
     * again.
     */
    public static void updateDownloadingStatus(String id, String module_id) {
        String data = Prefs.getString(id, "");

        if (!data.equals("")) {
            LearningPathResponse lessonModel = new Gson().fromJson(data, LearningPathResponse.class);

            for (int i = 0; i < lessonModel.getPayload().getLessons().size(); i++) {

                LessonsItem lessonsItem = lessonModel.getPayload().getLessons().get(i);

                for (int j = 0; j < lessonsItem.getModules().size(); j++) {
                    ModulesItem modulesItem = lessonsItem.getModules().get(j);

                    if (module_id.equals(String.valueOf(modulesItem.getTrainingId()))) {
                        modulesItem.setDownloading(true);
                        break;
                    }
                }

            }

            Prefs.putString(id, new Gson().toJson(lessonModel));

        }
    }

    /**
     * Sets completed on modules matched by training id and saves. Completion is never cleared in
     * this class.
     */
    public static void updateCompleteStatus(String id, String module_id) {
        String data = Prefs.getString(id, "");

        if (!data.equals("")) {
            LearningPathResponse lessonModel = new Gson().fromJson(data, LearningPathResponse.class);

            for (int i = 0; i < lessonModel.getPayload().getLessons().size(); i++) {

                LessonsItem lessonsItem = lessonModel.getPayload().getLessons().get(i);

                for (int j = 0; j < lessonsItem.getModules().size(); j++) {
                    ModulesItem modulesItem = lessonsItem.getModules().get(j);

                    if (module_id.equals(String.valueOf(modulesItem.getTrainingId()))) {
                        modulesItem.setCompleted(true);
                        break;
                    }
                }
            }
            Prefs.putString(id, new Gson().toJson(lessonModel));
        }
    }

    /**
     * Unlike the other lookups, this matches module_id against the id of the module's data item,
     * not its training id. It returns true at the first matching module that is completed; a match
     * that is not completed keeps the search going.
     */
    public static boolean checkIfModuleCompleted(String id, String module_id) {
        String data = Prefs.getString(id, "");

        if (!data.equals("")) {
            LearningPathResponse lessonModel = new Gson().fromJson(data, LearningPathResponse.class);

            for (int i = 0; i < lessonModel.getPayload().getLessons().size(); i++) {

                LessonsItem lessonsItem = lessonModel.getPayload().getLessons().get(i);

                for (int j = 0; j < lessonsItem.getModules().size(); j++) {
                    ModulesItem modulesItem = lessonsItem.getModules().get(j);

                    if (module_id.equals(String.valueOf(modulesItem.getDataItem().getId()))) {
                        if (modulesItem.isCompleted()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Decides whether the module with trainingId may be opened in a sequenced path. Lessons are
     * sorted by order, and every lesson before the one holding the module must pass
     * isLessonComplete. Within that lesson, every mandatory module ordered before it must be
     * completed. No stored data returns true. Example: lessons ordered 1 and 2, with the module
     * second in lesson 2. If lesson 1 is complete but the first module of lesson 2 is mandatory
     * and unfinished, the result is false.
     */
    public static boolean getLastCompletedCourseNew(String id, String trainingId) {

        String data = Prefs.getString(id, "");

        List<ModulesItem> modulesItemList = new ArrayList<>();

        List<Integer> ids = new ArrayList<>();

        if (!data.equals("")) {
            LearningPathResponse lessonModel = new Gson().fromJson(data, LearningPathResponse.class);

            List<LessonsItem> lessonsItemList = lessonModel.getPayload().getLessons();

            // The sort reorders the parsed list in place and is not written back to preferences.
            Collections.sort(lessonsItemList, new Comparator<LessonsItem>() {
                @Override
                public int compare(LessonsItem o1, LessonsItem o2) {
                    return o1.getOrder() - o2.getOrder();
                }
            });

            LessonsItem finalLessonsItem = null;
            int position = 0;

            // Only the inner loop breaks, so if the training id appears in several lessons the
            // last of them is chosen.
            for (int i = 0; i < lessonsItemList.size(); i++) {

                LessonsItem lessonsItem = lessonsItemList.get(i);

                for (int j = 0; j < lessonsItem.getModules().size(); j++) {
                    ModulesItem modulesItem = lessonsItem.getModules().get(j);

                    if (trainingId.equals(String.valueOf(modulesItem.getTrainingId()))) {
                        finalLessonsItem = lessonsItem;
                        position = i;
                        break;
                    }
                }
            }

            // Only lessons before the found one are checked; later lessons may be in any state.
            for (int i = 0; i < position; i++) {
                LessonsItem lessonsItem = lessonsItemList.get(i);

                if (!isLessonComplete(lessonsItem)) {
                    return false;
                }
            }

            Collections.sort(finalLessonsItem.getModules(), new Comparator<ModulesItem>() {
                @Override
                public int compare(ModulesItem o1, ModulesItem o2) {
                    return o1.getOrder() - o2.getOrder();
                }
            });

            int finalPosition = 0;

            for (int j = 0; j < finalLessonsItem.getModules().size(); j++) {
                ModulesItem modulesItem = finalLessonsItem.getModules().get(j);

                if (trainingId.equals(String.valueOf(modulesItem.getTrainingId()))) {
                    finalPosition = j;
                    break;
                }
            }

            // Only modules with isMandatory == 1 block; optional modules ordered earlier may be
            // unfinished.
            for (int k = 0; k < finalPosition; k++) {
                ModulesItem modulesItem = finalLessonsItem.getModules().get(k);

                if (modulesItem.getIsMandatory() == 1) {
                    if (!modulesItem.isCompleted()) {
                        return false;
                    }
                }
            }

            return true;
        } else {
            return true;
        }

    }

    /**
     * Returns the module to resume in the first lesson, in stored order, that isLessonComplete
     * rejects. It picks the module whose order is one above the highest order among that lesson's
     * completed modules, or the module with order 1 when none is completed. Returns null when
     * every lesson passes, when nothing is stored, or when no module has the wanted order. Lessons
     * are not sorted here.
     */
    public static ModulesItem getLastCompletedCourse(String id) {

        String data = Prefs.getString(id, "");

        List<ModulesItem> modulesItemList = new ArrayList<>();

        List<Integer> ids = new ArrayList<>();

        if (!data.equals("")) {
            LearningPathResponse lessonModel = new Gson().fromJson(data, LearningPathResponse.class);

            List<LessonsItem> lessonsItemList = lessonModel.getPayload().getLessons();

            int moduleItemPosition = 0;

            for (int i = 0; i < lessonsItemList.size(); i++) {

                LessonsItem lessonsItem = lessonsItemList.get(i);

                if (!isLessonComplete(lessonsItem)) {

                    for (int j = moduleItemPosition; j < lessonsItem.getModules().size(); j++) {
                        ModulesItem modulesItem = lessonsItem.getModules().get(j);

                        if (modulesItem.isCompleted()) {
                            modulesItemList.add(modulesItem);
                            ids.add(modulesItem.getOrder());
                        }
                    }

                    if (ids.size() > 0) {
                        // Collections.max skips gaps: completed orders 1 and 3 lead to the module
                        // with order 4, even if order 2 is unfinished.
                        ModulesItem modulesItem = nextModuleItem(id, (Collections.max(ids) + 1), lessonsItem);
                        return modulesItem;
                    } else {

                        ModulesItem modulesItem = firstModuleItem(id, 1, lessonsItem);
                        return modulesItem;
                    }

                }

            }

        }
        return null;
    }

    /**
     * A lesson counts as complete when it has at least one module and none of its mandatory
     * modules is unfinished; unfinished optional modules don't block it. An empty module list
     * returns false. Example: [mandatory done, optional not done] gives true; [optional not done,
     * mandatory not done] gives false.
     */
    private static boolean isLessonComplete(LessonsItem lessonsItem) {
        boolean exist = false;

        for (int k = 0; k < lessonsItem.getModules().size(); k++) {
            ModulesItem modulesItem1 = lessonsItem.getModules().get(k);
            if (!modulesItem1.isCompleted()) {
                if (modulesItem1.getIsMandatory() == 1) {
                    exist = false;
                    return exist;
                } else {
                    exist = true;
                    continue;
                }
            } else {
                exist = true;
                continue;

            }

        }
        return exist;
    }

    /**
     * Linear search for the module whose order equals position; the id argument is not used.
     * Returns null when no order matches.
     */
    private static ModulesItem nextModuleItem(String id, int position, LessonsItem lessonsItem) {

        for (int j = 0; j < lessonsItem.getModules().size(); j++) {
            ModulesItem modulesItem = lessonsItem.getModules().get(j);

            if (modulesItem.getOrder() == position) {
                return modulesItem;
            }
        }
        return null;
    }

    /**
     * Same search as nextModuleItem; getLastCompletedCourse calls it with position 1 to get a
     * lesson's first module.
     */
    private static ModulesItem firstModuleItem(String id, int position, LessonsItem lessonsItem) {

        for (int j = 0; j < lessonsItem.getModules().size(); j++) {
            ModulesItem modulesItem = lessonsItem.getModules().get(j);
            if (modulesItem.getOrder() == position) {
                return modulesItem;
            }
        }
        return null;
    }

    /**
     * Returns the course object held in the stored payload, or null when nothing is stored under
     * id.
     */
    public static Course getCourseData(String id) {

        String data = Prefs.getString(id, "");

        if (!data.equals("")) {
            LearningPathResponse learningPathResponse = new Gson().fromJson(data, LearningPathResponse.class);
            return learningPathResponse.getPayload().courseItem;
        } else {
            return null;
        }

    }

    /**
     * Same rule as checkForLearningPathComplete but on the downloaded flag: true only when at
     * least one module exists and all are downloaded.
     */
    public static boolean checkForAllDownload(String id) {
        String data = Prefs.getString(id, "");

        boolean exist = false;

        if (!data.equals("")) {
            LearningPathResponse pathItem = new Gson().fromJson(data, LearningPathResponse.class);

            for (int i = 0; i < pathItem.getPayload().getLessons().size(); i++) {

                LessonsItem lessonsItem = pathItem.getPayload().getLessons().get(i);

                for (int j = 0; j < lessonsItem.getModules().size(); j++) {
                    ModulesItem modulesItem = lessonsItem.getModules().get(j);

                    if (!modulesItem.isDownloaded()) {
                        return false;
                    } else {
                        exist = true;
                    }
                }
            }
            return exist;
        } else {

            exist = false;
        }
        return exist;

    }

    /**
     * Only mandatory modules count. True needs at least one mandatory module with all of them
     * downloaded, so a path whose modules are all optional gives false.
     */
    public static boolean checkForAllMandatoryDownload(String id) {
        String data = Prefs.getString(id, "");

        boolean exist = false;

        if (!data.equals("")) {
            LearningPathResponse pathItem = new Gson().fromJson(data, LearningPathResponse.class);

            for (int i = 0; i < pathItem.getPayload().getLessons().size(); i++) {

                LessonsItem lessonsItem = pathItem.getPayload().getLessons().get(i);

                for (int j = 0; j < lessonsItem.getModules().size(); j++) {
                    ModulesItem modulesItem = lessonsItem.getModules().get(j);

                    if (modulesItem.getIsMandatory() == 1) {
                        if (!modulesItem.isDownloaded()) {
                            return false;
                        } else {
                            exist = true;
                        }
                    }

                }
            }
            return exist;
        } else {
            exist = false;
        }
        return exist;

    }

    /**
     * Reads the isSequenced flag from the stored configuration. Gson returns null for an empty
     * string, so a missing key gives false through the null check.
     */
    public static boolean isSequence(String whitelabeledCourseID) {

        String data = Prefs.getString(whitelabeledCourseID, "");

        List<ModulesItem> modulesItemList = new ArrayList<>();

        List<Integer> ids = new ArrayList<>();

        LearningPathResponse lessonModel = new Gson().fromJson(data, LearningPathResponse.class);

        return lessonModel != null && lessonModel.getPayload().getConfiguration().getIsSequenced() == 1;

    }

    /**
     * Gate checked before a module opens. When the configuration has a pretest and a valid pretest
     * zip exists for this id, the boolean preference "<id>_PreTest" must be true, or
     * "pretest_popup" is returned. With no zip on disk, the pretest requirement is skipped. After
     * that, sequenced paths let getLastCompletedCourseNew choose between "true" and
     * "sequence_popup"; other paths return "true".
     */
    public static String checkForProceed(Context context, String id, String training_id) {
        String data = Prefs.getString(id, "");
        boolean okToProceed = true;
        if (!data.equals("")) {
            LearningPathResponse lessonModel = new Gson().fromJson(data, LearningPathResponse.class);

            if (lessonModel.getPayload().getConfiguration().getHasPretest() == 1) {
                if (isPreTestExist(context, id)) {
                    if (!Prefs.getBoolean(id + "_PreTest", false)) {
                        okToProceed = false;
                    }
                } else {
                    okToProceed = true;
                }

            }
        } else {
            okToProceed = true;
        }

        if (okToProceed) {
            if (isSequence(id)) {
                boolean canProceed = getLastCompletedCourseNew(id, String.valueOf(training_id));
                return canProceed ? "true" : "sequence_popup";
            } else {
                return "true";
            }
        } else {
            return "pretest_popup";
        }

    }

    /**
     * Looks for "<tpID>_pretest.zip" in the app's private "wcea" directory. The file counts only
     * if it exists and isValid can open it; any exception gives false.
     */
    public static boolean isPreTestExist(Context context, String tpID) {

        String localPath = context.getDir("wcea", Context.MODE_PRIVATE).getAbsolutePath() + "/" + tpID
                + "_pretest.zip";
        File fileWithinMyDir = null;
        try {
            fileWithinMyDir = new File(localPath);
            if (fileWithinMyDir.exists() && isValid(fileWithinMyDir)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A file is valid when java.util.zip.ZipFile can open it, which reads the archive's central
     * directory; entries are not extracted or checked. The finally block closes the archive after
     * a successful open and ignores a failure to close, so the returned value stands.
     */
    public static boolean isValid(File file) {
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(file);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (zipfile != null) {
                    zipfile.close();
                    zipfile = null;
                }
            } catch (IOException e) {
            }
        }
    }
}
