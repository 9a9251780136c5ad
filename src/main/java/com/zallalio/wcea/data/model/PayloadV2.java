/*
 * Flat record of one training entry, covering its name, category, exam results, certificate data,
 * evaluation-statement state and user details, which Gson maps from snake_case keys. Every mapped
 * field is a String, even counts, marks, hours and yes/no flags, so callers must parse or compare
 * text and allow for null when a key is absent. Implementing Serializable lets the whole object go
 * through Java serialization, and its one non-String field, an ArrayList, is serializable too.
 * Most fields have a getter and a setter, but two are public, and the topology data exists in two
 * unrelated forms.
 */
package com.zallalio.wcea.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes it, and copies serialized under the old shape then fail to load.
 */
public class PayloadV2  implements Serializable {

	@SerializedName("training_name")
	private String training_name;

	@SerializedName("category_name")
	private String category_name;

	@SerializedName("category_id")
	private String category_id;

	/**
	 * Count of exam attempts as text; a value such as "3" must go through Integer.parseInt, which
	 * throws on null or non-digit input.
	 */
	@SerializedName("exam_attempts")
	private String exam_attempts;


	/**
	 * last_time_taken and training_date are date text in whatever format the server sends; nothing
	 * here parses them.
	 */
	@SerializedName("last_time_taken")
	private String last_time_taken;

	@SerializedName("training_date")
	private String training_date;

	/**
	 * is_self_verified and exam_required are flags held as strings, so a check must compare text,
	 * not read a boolean.
	 */
	@SerializedName("is_self_verified")
	private String is_self_verified;

	@SerializedName("exam_required")
	private String exam_required;

	/**
	 * hours and duration arrive as two separate text values; nothing here converts one into the
	 * other.
	 */
	@SerializedName("hours")
	private String hours;

	@SerializedName("duration")
	private String duration;

	@SerializedName("training_type")
	private String training_type;

	/**
	 * certificate_file is a separate key from certificate_file_url and
	 * certificate_file_original_name further down, and each is filled independently.
	 */
	@SerializedName("certificate_file")
	private String certificate_file;

	@SerializedName("additional_certificate_information")
	private String additional_certificate_information;

	/**
	 * exam_total pairs with exam_mark; a score needs both parsed, for example mark "8" over total
	 * "10" gives 0.8, and a total of "0" must be checked before dividing.
	 */
	@SerializedName("exam_total")
	private String exam_total;

	@SerializedName("training_id")
	private String training_id;

	/**
	 * evaluation_statement, evaluation_statement_status, has_evaluation_statement and
	 * accreditor_requires_evaluation_statement are four independent keys, and the class keeps no
	 * rule linking them.
	 */
	@SerializedName("evaluation_statement")
	private String evaluation_statement;

	@SerializedName("organization_id")
	private String organization_id;

	@SerializedName("organization_taken")
	private String organization_taken;

	@SerializedName("user_id")
	private String user_id;

	@SerializedName("training_status")
	private String training_status;

	@SerializedName("training_accreditors")
	private String training_accreditors;

	@SerializedName("evaluation_statement_status")
	private String evaluation_statement_status;

	@SerializedName("has_evaluation_statement")
	private String has_evaluation_statement;

	@SerializedName("accreditor_requires_evaluation_statement")
	private String accreditor_requires_evaluation_statement;

	@SerializedName("exam_mark")
	private String exam_mark;


	@SerializedName("training_format")
	private String training_format;

	@SerializedName("user_last_logged_in")
	private String user_last_logged_in;

	/**
	 * Like the other is_ fields, these are strings; which values are allowed is decided by the
	 * server and never checked here.
	 */
	@SerializedName("is_live_event")
	private String is_live_event;

	@SerializedName("is_confirmed")
	private String is_confirmed;

	@SerializedName("certificate_file_url")
	private String certificate_file_url;

	@SerializedName("certificate_file_original_name")
	private String certificate_file_original_name;


	/**
	 * Public and without accessors, so it is read and written directly, though Gson still maps it
	 * through its annotation.
	 */
	@SerializedName("certificate_image_file_url")
	public String certificate_image_file_url;

	/**
	 * Raw topology text from the JSON, exposed only through getTopology_level_3; it has no setter
	 * and is not linked to the topologyLevel3 list.
	 */
	@SerializedName("topology_level_3")
	private String topology_level_3;

	@SerializedName("measurement")
	private String measurement;

	/**
	 * Also public with no getter or setter, like certificate_image_file_url.
	 */
	@SerializedName("pathway_id")
	public String pathway_id;

	/**
	 * Has no annotation, so Gson fills it only from a key spelled topologyLevel3 and otherwise
	 * leaves it null; code sets it through setTopologyLevel3.
	 */
	private ArrayList<String> topologyLevel3;

	public String getTraining_type() {
		return training_type;
	}

	public void setTraining_type(String training_type) {
		this.training_type = training_type;
	}

	public String getTraining_id() {
		return training_id;
	}

	public void setTraining_id(String training_id) {
		this.training_id = training_id;
	}

	public String getOrganization_id() {
		return organization_id;
	}

	public void setOrganization_id(String organization_id) {
		this.organization_id = organization_id;
	}

	public String getOrganization_taken() {
		return organization_taken;
	}

	public void setOrganization_taken(String organization_taken) {
		this.organization_taken = organization_taken;
	}

	public String getTraining_date() {
		return training_date;
	}

	public void setTraining_date(String training_date) {
		this.training_date = training_date;
	}

	public String getLast_time_taken() {
		return last_time_taken;
	}

	public void setLast_time_taken(String last_time_taken) {
		this.last_time_taken = last_time_taken;
	}

	public String getTraining_name() {
		return training_name;
	}

	public void setTraining_name(String training_name) {
		this.training_name = training_name;
	}

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public String getCategory_id() {
		return category_id;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	/**
	 * Returns the attempt count exactly as received, with no parsing or default.
	 */
	public String getExam_attempts() {
		return exam_attempts;
	}

	public void setExam_attempts(String exam_attempts) {
		this.exam_attempts = exam_attempts;
	}

	/**
	 * Returns the mark as text; see exam_total for turning the pair into a score.
	 */
	public String getExam_mark() {
		return exam_mark;
	}

	public void setExam_mark(String exam_mark) {
		this.exam_mark = exam_mark;
	}

	public String getExam_total() {
		return exam_total;
	}

	public void setExam_total(String exam_total) {
		this.exam_total = exam_total;
	}

	public String getIs_self_verified() {
		return is_self_verified;
	}

	public void setIs_self_verified(String is_self_verified) {
		this.is_self_verified = is_self_verified;
	}

	public String getExam_required() {
		return exam_required;
	}

	public void setExam_required(String exam_required) {
		this.exam_required = exam_required;
	}

	public String getHours() {
		return hours;
	}

	public void setHours(String hours) {
		this.hours = hours;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getCertificate_file() {
		return certificate_file;
	}

	public void setCertificate_file(String certificate_file) {
		this.certificate_file = certificate_file;
	}

	public String getAdditional_certificate_information() {
		return additional_certificate_information;
	}

	public void setAdditional_certificate_information(String additional_certificate_information) {
		this.additional_certificate_information = additional_certificate_information;
	}

	public String getEvaluation_statement() {
		return evaluation_statement;
	}

	public void setEvaluation_statement(String evaluation_statement) {
		this.evaluation_statement = evaluation_statement;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getTraining_status() {
		return training_status;
	}

	public void setTraining_status(String training_status) {
		this.training_status = training_status;
	}

	public String getTraining_accreditors() {
		return training_accreditors;
	}

	public void setTraining_accreditors(String training_accreditors) {
		this.training_accreditors = training_accreditors;
	}

	public String getEvaluation_statement_status() {
		return evaluation_statement_status;
	}

	public void setEvaluation_statement_status(String evaluation_statement_status) {
		this.evaluation_statement_status = evaluation_statement_status;
	}

	public String getHas_evaluation_statement() {
		return has_evaluation_statement;
	}

	public void setHas_evaluation_statement(String has_evaluation_statement) {
		this.has_evaluation_statement = has_evaluation_statement;
	}

	public String getAccreditor_requires_evaluation_statement() {
		return accreditor_requires_evaluation_statement;
	}

	public void setAccreditor_requires_evaluation_statement(String accreditor_requires_evaluation_statement) {
		this.accreditor_requires_evaluation_statement = accreditor_requires_evaluation_statement;
	}

	public String getTraining_format() {
		return training_format;
	}

	public void setTraining_format(String training_format) {
		this.training_format = training_format;
	}

	public String getUser_last_logged_in() {
		return user_last_logged_in;
	}

	public void setUser_last_logged_in(String user_last_logged_in) {
		this.user_last_logged_in = user_last_logged_in;
	}

	public String getIs_live_event() {
		return is_live_event;
	}

	public void setIs_live_event(String is_live_event) {
		this.is_live_event = is_live_event;
	}

	public String getIs_confirmed() {
		return is_confirmed;
	}

	public void setIs_confirmed(String is_confirmed) {
		this.is_confirmed = is_confirmed;
	}

	public String getCertificate_file_url() {
		return certificate_file_url;
	}

	public void setCertificate_file_url(String certificate_file_url) {
		this.certificate_file_url = certificate_file_url;
	}

	public String getCertificate_file_original_name() {
		return certificate_file_original_name;
	}

	public void setCertificate_file_original_name(String certificate_file_original_name) {
		this.certificate_file_original_name = certificate_file_original_name;
	}

	public String getMeasurement() {
		return measurement;
	}

	public void setMeasurement(String measurement) {
		this.measurement = measurement;
	}

	/**
	 * Returns the string form of the topology; the list form comes from getTopologyLevel3, and
	 * nothing here keeps the two in step.
	 */
	public String getTopology_level_3() {
		return topology_level_3;
	}

	/**
	 * Stores the caller's list by reference, so later changes to that list show up here.
	 */
	public void setTopologyLevel3(ArrayList<String> topologyLevel3) {
		this.topologyLevel3 = topologyLevel3;
	}

	/**
	 * Null until setTopologyLevel3 runs, unless the JSON carried a topologyLevel3 key.
	 */
	public ArrayList<String> getTopologyLevel3() {
		return topologyLevel3;
	}
}
