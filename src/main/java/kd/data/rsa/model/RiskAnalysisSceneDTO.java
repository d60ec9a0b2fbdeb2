/*
 * Immutable holder for one analysis scene's id.
 */
package kd.data.rsa.model;

public record RiskAnalysisSceneDTO(String sceneId) {
}
